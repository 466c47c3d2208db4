/*
 * Empty Serializable base type extended by ExceptionLoginBean and WalkDetail.
 */
package com.obdenix.uubaoku.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
