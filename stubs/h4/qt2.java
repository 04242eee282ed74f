/*
 * Stand-in for the media library's extractor-constructor supplier.
 */
package h4;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface qt2 {
    Constructor zza_2() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
