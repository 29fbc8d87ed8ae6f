// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.pipelinemanager.core.task;

/** A task the framework runs at a moment of the app's life (such as a login). */
public abstract class AbsPipelineTask implements Runnable {
}
