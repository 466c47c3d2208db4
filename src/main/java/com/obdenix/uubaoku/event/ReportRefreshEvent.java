package com.obdenix.uubaoku.event;

/**
 * EventBus event: the trial reports changed, so report lists reload from the first page.
 */
public class ReportRefreshEvent {
}
