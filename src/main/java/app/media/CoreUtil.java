/*
 * Static helpers that share only constants: binary searches over sorted arrays, array growth
 * sizing, small integer code mappings, a compare-and-set retry loop, and builders that turn an
 * event or callback into a script string for a zy target's r method. Each helper stands alone,
 * with no required call order.
 */
package app.media;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import h4.b90;
import h4.br0;
import h4.is0;
import h4.qt2;
import h4.ut2;
import h4.zy;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.json.JSONObject;

public final class CoreUtil implements br0, qt2 {
    /**
     * Two distinct instances; the class has no instance fields, so they act alike and differ only
     * by identity.
     */
    public static final CoreUtil INSTANCE_A = new CoreUtil();
    public static final CoreUtil INSTANCE_B = new CoreUtil();
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches the first size elements, which must be ascending, and returns a match or the
     * complement of the insertion point: for {1, 3, 5}, size 3 and value 4, low ends at 2 and the
     * result is -3.
     */
    public static int binarySearchInts(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low + high overflows an int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Prefers the owner's own default extras; owners without them get the empty extras, and a null
     * owner throws at the parameter check.
     */
    public static final CreationExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        CreationExtras extras;
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "{\n        owner.defaultV\u2026ModelCreationExtras\n    }");
        } else {
            // Other owners get the shared fallback extras.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Sizes at 4 bytes per int, rounds up to the first 2^i - 12 for i from 4 to 31, and converts
     * back: 10 ints are 40 bytes, rounded to 52, giving 13 elements.
     */
    public static int calculateArraySizeInts(int currentSize) {
        int desiredSize = currentSize * 4;
        int size = desiredSize;
        for (int i = 4; i < 32; i++) {
            int trySize = (1 << i) - 12;
            if (size <= trySize) {
                size = trySize;
                break;
            }
        }
        return size / 4;
    }

    /**
     * At 8 bytes each, 10 longs are 80 bytes, rounded to 116, giving 14 elements.
     */
    public static int calculateArraySizeLongs(int currentSize) {
        int desiredSize = currentSize * 8;
        int size = desiredSize;
        for (int shift = 4; shift < 32; shift++) {
            int trySize = (1 << shift) - 12;
            if (desiredSize <= trySize) {
                size = trySize;
                break;
            }
        }
        return size / 8;
    }

    /**
     * Codes 0 to 4 map to 2 to 6 in order; any other code yields 0.
     */
    public static int convertCodeIndex(int code) {
        if (code == 0) {
            return 2;
        }
        if (code == 1) {
            return 3;
        }
        if (code != 2) {
            return code != 3 ? code != 4 ? 0 : 6 : 5;
        }
        return 4;
    }

    /**
     * Subtracts two, so 5 gives 3; only value 1 is rejected.
     */
    public static int getEnumNumber(int value) {
        if (value != 1) {
            return value - 2;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Values outside 2 to 8 all fall to WRONG_EXP_SETUP.
     */
    public static String getReasonName(int value) {
        if (value == 8) {
            return "UNKNOWN";
        }
        switch (value) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    /**
     * Retries while the compare-and-set fails but the field still holds expected; returns false
     * only once the field holds some other value.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater updater, Object target, Object expected, Object update) {
        while (true) {
            boolean swapped;
            if (updater.compareAndSet(target, expected, update)) {
                swapped = true;
            } else {
                if (updater.get(target) == expected) {
                    continue;
                }
                swapped = false;
            }
            if (swapped) {
                return true;
            }
            if (updater.get(target) != expected) {
                return false;
            }
        }
    }

    /**
     * The fallback no-op function keeps the call from failing when window.AFMA_ReceiveMessage is
     * undefined. Event ready with payload {} gives (window.AFMA_ReceiveMessage || function()
     * {})('ready',{}); which is logged, then passed to target.r.
     */
    public static void dispatchReceiveMessage(zy target, String eventName, JSONObject payload) {
        String payloadJson = payload.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("(window.AFMA_ReceiveMessage || function() {})('");
        sb.append(eventName);
        sb.append("',");
        sb.append(payloadJson);
        sb.append(");");
        b90.b("Dispatching AFMA event: ".concat(sb.toString()));
        target.r(sb.toString());
    }

    /**
     * Callback cb with json {} gives the script cb({});.
     */
    public static void dispatchCallback(zy target, String callbackName, String json) {
        target.r(callbackName + "(" + json + ");");
    }

    /**
     * Calls entry.b's b with entry.a only while entry.c is false, then sets c, so each entry runs
     * at most once through here.
     */
    @Override
    public void d(Object obj) {
        is0 entry = (is0) obj;
        if (!entry.c) {
            entry.b.b(entry.a);
            entry.c = true;
        }
    }

    /**
     * Returns the int-argument constructor only when FlacLibrary.isAvailable returns true, else
     * null; reflection errors propagate, and asSubclass throws if the class is not a ut2.
     */
    @Override
    public Constructor zza_2() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ut2.class).getConstructor(Integer.TYPE);
        }
        return null;
    }
}
