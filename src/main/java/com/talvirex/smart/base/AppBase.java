/*
 * An empty abstract base type that declares no fields or methods.
 */
package com.talvirex.smart.base;

public abstract class AppBase {
}
