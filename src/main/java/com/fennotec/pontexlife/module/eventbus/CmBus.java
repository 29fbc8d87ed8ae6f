package com.fennotec.pontexlife.module.eventbus;

/**
 * Posted when a community post is published: the community lists reload their first page.
 */
public class CmBus {
}
