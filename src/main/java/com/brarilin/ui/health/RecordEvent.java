/*
 * Event carrying a type string, which the submit callbacks set to "pressure" or "blood".
 */
package com.brarilin.ui.health;

/**
 * 记录血压、血糖后发送的事件
 */
public class RecordEvent {
    public String type;

}
