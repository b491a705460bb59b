/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zalrorix.myindana;

public class DataBindingTriggerClass {
}
