package com.tuya.smart.personal.base.bean;

/** Whether the user has unread messages, by kind. */
public class MessageHasNew {
}
