// Stand-in for the doubango SIP/video call stack (not served by any registry): a test on an object.
package org.doubango.ngn.utils;

public interface NgnPredicate<T> {
    boolean apply(T object);
}
