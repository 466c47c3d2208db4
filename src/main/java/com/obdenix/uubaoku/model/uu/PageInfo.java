package com.obdenix.uubaoku.model.uu;

import com.obdenix.uubaoku.module.goods.model.QX_PageInfo;

/**
 * One page of a paged list (CurrentPageIndex, PageSize, TotalCount, and the rows under "List").
 */
public class PageInfo<T> extends QX_PageInfo<T> {
}
