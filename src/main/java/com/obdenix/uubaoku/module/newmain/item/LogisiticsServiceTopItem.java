/*
 * Holds no data; the header binder takes its content from its own constructor arguments.
 */
package com.obdenix.uubaoku.module.newmain.item;

public class LogisiticsServiceTopItem {
}
