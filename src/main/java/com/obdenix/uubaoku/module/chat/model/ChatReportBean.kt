/*
 * Holds one report reason's text and whether the grid shows it checked.
 */
package com.obdenix.uubaoku.module.chat.model

import com.obdenix.uubaoku.model.BaseBean

data class ChatReportBean constructor(var ReportContent: String, var isChecked: Boolean = false) : BaseBean()
