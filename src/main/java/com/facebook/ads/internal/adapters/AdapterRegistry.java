/*
 * Filters the known adapter entries once, when the class loads, down to those whose class can be
 * loaded and extends the base class for the entry's ad type, then answers lookups from that fixed
 * set. createAdapter turns a placement name into a placement and reflectively instantiates a
 * registered entry matching placement and type. It returns null when nothing matches or
 * construction throws. getAdapterNames joins with commas the placement names registered for a type
 * and caches the string per type; the set changes only inside the static block.
 */
package com.facebook.ads.internal.adapters;

import android.ads.util.AdUtils;

import com.facebook.ads.internal.types.AdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AdapterRegistry {

    private static final Set<AdapterEntry> registeredAdapters;
    /**
     * Filled lazily per ad type by getAdapterNames; a ConcurrentHashMap lets callers on several
     * threads read and store entries.
     */
    private static final Map<AdType, String> adapterNamesCache = new ConcurrentHashMap<>();

    // Registers only entries whose adapter class can be loaded and extends the base class for its ad type.
    static {
        registeredAdapters = new HashSet<>();

        Set<AdapterEntry> entries = AdapterEntry.getEntries();
        Iterator<AdapterEntry> entriesIterator = entries.iterator();

        Class<? extends AdAdapter> baseClass;
        Class<?> result;
        while (entriesIterator.hasNext()) {
            AdapterEntry entry = entriesIterator.next();
            // Reset for each entry so that an ad type with no case in the switch keeps null, and
            // that entry is skipped.
            baseClass = null;

            switch (entry.adType) {
                case REWARDED_VIDEO:
                    baseClass = RewardedVideoAdapter.class;
                    break;
                case NATIVE:
                    baseClass = NativeAdapter.class;
                    break;
                case BANNER:
                    baseClass = BannerAdapter.class;
                    break;
                case INTERSTITIAL:
                    baseClass = InterstitialAdapter.class;
                    break;
                case INSTREAM:
                    baseClass = InstreamAdapter.class;
                    break;
            }

            if (baseClass != null) {
                result = entry.adapterClass;

                // A direct class reference on the entry is used when present; otherwise the class
                // is looked up by name, and a missing class just leaves the entry out.
                if (result == null) {
                    try {
                        result = Class.forName(entry.className);
                    } catch (ClassNotFoundException ignored) {
                        result = null;
                    }
                }

                // Rejects a class that loads but belongs to another type, e.g. a NATIVE entry
                // whose class extends BannerAdapter rather than NativeAdapter.
                if(result != null && baseClass.isAssignableFrom(result)) {
                    registeredAdapters.add(entry);
                }
            }
        }
    }

    private static AdAdapter instantiateAdapter(AdPlacement adPlacement, AdType adType) {
        AdAdapter adapter = null;

        try {
            Class<?> adapterClass = null;
            AdapterEntry found = null;

            // HashSet iteration order is unspecified, so if two entries share placement and type,
            // which one is picked is not fixed.
            for (AdapterEntry entry : registeredAdapters) {
                if (entry.placement == adPlacement && entry.adType == adType) {
                    found = entry;
                    break;
                }
            }

            if (found != null && registeredAdapters.contains(found)) {
                if ((adapterClass = found.adapterClass) == null) {
                    adapterClass = Class.forName(found.className);
                }

                // newInstance needs an accessible no-arg constructor; any exception here,
                // including a failed cast, is printed and the method returns null.
                adapter = (AdAdapter) adapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adapter;
    }

    public static AdAdapter createAdapter(String placementName, AdType adType) {
        return instantiateAdapter(AdPlacement.fromName(placementName), adType);
    }

    public static String getAdapterNames(AdType adType) {
        String adapterNames;

        // Two threads missing the cache at once both compute the string, and each stores the same
        // joined value.
        if (adapterNamesCache.containsKey(adType)) {
            adapterNames = adapterNamesCache.get(adType);
        } else {
            Set<String> stringsSet = new HashSet<>();

            for (AdapterEntry registeredAdapter : registeredAdapters) {
                if (registeredAdapter.adType == adType) {
                    // Collecting into a set drops duplicate placement names; the joined order
                    // follows set iteration, not registration order.
                    stringsSet.add(registeredAdapter.placement.toString());
                }
            }

            adapterNames = AdUtils.join(stringsSet, ",");
            adapterNamesCache.put(adType, adapterNames);
        }
        return adapterNames;
    }
}
