/*
 * Declares an empty class with no fields or methods.
 */
package com.elnovik.corporate.publicinfo;

class Web$1 {}
