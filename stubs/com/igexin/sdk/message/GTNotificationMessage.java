/*
 * Stand-in for the Getui push SDK's notification message; the stand-in never sends one.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
