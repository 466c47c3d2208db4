package com.obdenix.uubaoku.module.group.item;

//文字

public class TextItem {
}
