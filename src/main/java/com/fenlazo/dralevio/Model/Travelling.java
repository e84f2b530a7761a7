/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlazo.dralevio.Model;

public class Travelling {
}
