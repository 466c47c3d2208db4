/*
 * Holds no data; ArticleCommendTopItemViewProvider binds list rows of this type.
 */
package com.obdenix.uubaoku.module.recommend.item;

public class ArticleCommendTopItem {
}
