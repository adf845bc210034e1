package com.app.mlounge.data.local.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A Flow that maps each value of {@code upstream} through a {@link PreferenceMappingCollector};
 * {@code opcode} picks the mapping.
 */
public final class ProjectedFlow implements Flow {

    /**
     * Opcode 0 reads the download location, while 1 and any other value fall through to the
     * Premiumize key.
     */
    static final int MAP_DOWNLOAD_LOCATION = 0;
    static final int MAP_PREMIUMIZE_API_KEY = 1;

    public final int opcode;
    public final Flow upstream;

    public ProjectedFlow(final Flow upstream, final int opcode) {
        super();
        this.opcode = opcode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        switch (this.opcode) {
            case MAP_DOWNLOAD_LOCATION: {
                final PreferenceMappingCollector mappingCollector = new PreferenceMappingCollector(collector, MAP_DOWNLOAD_LOCATION);
                final Object result = this.upstream.collect(mappingCollector, continuation);
                // COROUTINE_SUSPENDED is returned unchanged so that the caller suspends. Any other
                // result from the upstream collect is replaced with kotlin.Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
            }
            case MAP_PREMIUMIZE_API_KEY:
            default: {
                final PreferenceMappingCollector mappingCollector = new PreferenceMappingCollector(collector, MAP_PREMIUMIZE_API_KEY);
                final Object result = this.upstream.collect(mappingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
            }
        }
    }
}
