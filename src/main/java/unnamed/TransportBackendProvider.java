/*
 * Resolves transport backends by name and caches one instance per name. BackendRegistry reads the
 * meta-data of the TransportBackendDiscovery service once, turning it into a map from backend name
 * to factory class name, then builds the factory by reflection. get runs that lookup under the
 * provider's lock, asks the factory to create the backend with a CreationContext built from the
 * component bundle plus the name, and remembers the result. Every failure along the way yields
 * null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TransportBackendProvider implements ValueResolver {
    public final BackendRegistry registry;
    /**
     * Keyed by backend name and guarded by synchronized(this) in get.
     */
    public final HashMap cache = new HashMap();
    public final ComponentBundle config;

    public static final class BackendRegistry {
        public final Context context;
        /**
         * Null until the first lookup; once built it is reused even when empty, so meta-data is
         * read only once. It is only touched from get, under its lock.
         */
        public Map<String, String> backendClassNames = null;

        public BackendRegistry(Context context) {
            this.context = context;
        }

        public final BackendFactory createBackend(String str) {
            BaseBundle bundle;
            Map<String, String> map3 = this.backendClassNames;
            if (map3 == null) {
                Context context = this.context;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager == null) {
                        bundle = null;
                    } else {
                        // 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData
                        // would not be filled.
                        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                        if (serviceInfo != null) {
                            bundle = serviceInfo.metaData;
                        } else {
                            bundle = null;
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    // A missing service is treated like absent meta-data, giving an empty map.
                    bundle = null;
                }
                if (bundle == null) {
                    map3 = Collections.EMPTY_MAP;
                } else {
                    // Maps each backend name to the factory class named in its "backend:" meta-data key
                    HashMap hashMap = new HashMap();
                    for (String str3 : bundle.keySet()) {
                        Object obj = bundle.get(str3);
                        // For example, key "backend:com.x.Factory" with value "cct, cct2" maps
                        // both "cct" and "cct2" to "com.x.Factory". substring(8) drops the
                        // 8-character prefix, and blank pieces from the split are skipped.
                        if ((obj instanceof String) && str3.startsWith("backend:")) {
                            for (String str4 : ((String) obj).split(",", -1)) {
                                String trim = str4.trim();
                                if (!trim.isEmpty()) {
                                    // A name listed under two keys keeps whichever put runs last.
                                    hashMap.put(trim, str3.substring(8));
                                }
                            }
                        }
                    }
                    map3 = hashMap;
                }
                this.backendClassNames = map3;
            }
            String str5 = map3.get(str);
            // Unknown names give null.
            if (str5 == null) {
                return null;
            }
            String str6 = "Could not instantiate ";
            try {
                // The class must subclass BackendFactory and declare a no-argument constructor.
                return (BackendFactory) Class.forName(str5).asSubclass(BackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException unused2) {
                new StringBuilder("Class ").append(str5).append(" is not found.");
                return null;
            } catch (IllegalAccessException unused3) {
                new StringBuilder(str6).append(str5).append(".");
                return null;
            } catch (InstantiationException unused4) {
                new StringBuilder(str6).append(str5).append(".");
                return null;
            } catch (NoSuchMethodException unused5) {
                str6.concat(str5);
                return null;
            } catch (InvocationTargetException unused6) {
                str6.concat(str5);
                return null;
            }
        }
    }

    public TransportBackendProvider(Context context, ComponentBundle component) {
        this.registry = new BackendRegistry(context);
        this.config = component;
    }

    @Override // unnamed.ValueResolver
    public final TransportBackend get(String str) {
        TransportBackend transportBackend;
        synchronized (this) {
            // A null factory returns before caching, so that name is looked up again on the next
            // call. A null from create is stored, however, because the check uses containsKey.
            if (!this.cache.containsKey(str)) {
                BackendFactory createBackend = this.registry.createBackend(str);
                if (createBackend == null) {
                    return null;
                }
                ComponentBundle component = this.config;
                transportBackend = createBackend.create(new CreationContext(component.context, component.firstSource, component.secondSource, str));
                this.cache.put(str, transportBackend);
            } else {
                transportBackend = (TransportBackend) this.cache.get(str);
            }
        }
        return transportBackend;
    }
}
