package com.tuya.smart.tuyaassisant.widget;

/**
 * The large assistant widget: the assistant and up to three suggested commands; its taps go to the small
 * widget's receiver, which opens the assistant.
 */
public class TuyaAssistantLargeWidgetProvider extends TuyaAssistantBaseWidgetProvider {
}
