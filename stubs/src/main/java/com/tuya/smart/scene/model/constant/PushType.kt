// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant

/** The ways a scene notifies: a message in the app, a phone call, a text message. */
enum class PushType { PUSH_TYPE_MESSAGE, PUSH_TYPE_MOBILE, PUSH_TYPE_SMS }
