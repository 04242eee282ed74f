/*
 * Stand-in for the Lifecycle library's ViewModelProvider: one model per owner and class, made on
 * first use.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProvider {
    private static final Map<ViewModelStoreOwner, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();
    private final Map<Class<?>, ViewModel> store;

    /**
     * Models stay until the owner is garbage-collected, unlike the library, which drops them when
     * the owner's ViewModelStore is cleared.
     */
    public ViewModelProvider(ViewModelStoreOwner owner) {
        synchronized (STORES) {
            store = STORES.computeIfAbsent(owner, o -> new HashMap<>());
        }
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        synchronized (STORES) {
            return modelClass.cast(store.computeIfAbsent(modelClass, c -> {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }));
        }
    }
}
