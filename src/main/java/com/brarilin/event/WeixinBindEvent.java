package com.brarilin.event;

/**
 * Posted after the WeChat account is bound.
 */
public class WeixinBindEvent {
}
