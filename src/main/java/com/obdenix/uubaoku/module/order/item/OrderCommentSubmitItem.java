/*
 * Carries no data; it is only the item type that OrderCommentViewProviderSubmit binds.
 */
package com.obdenix.uubaoku.module.order.item;

public class OrderCommentSubmitItem {
}
