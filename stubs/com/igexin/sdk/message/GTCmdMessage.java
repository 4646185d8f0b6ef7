/*
 * Stand-in for the Getui push SDK's command result message; the stand-in never sends one.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
