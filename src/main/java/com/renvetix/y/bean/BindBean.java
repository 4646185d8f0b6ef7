package com.renvetix.y.bean;

/**
 * The body of a lock-bind request.
 */
public class BindBean {
}
