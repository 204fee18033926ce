/*
 * Carries the ChannelState that geocoder answers are sent through.
 */
package geocoder;

import pigeon.ChannelState;

public final class PigeonHolder {
    public final ChannelState channelState;

    public PigeonHolder(ChannelState channelState) {
        this.channelState = channelState;
    }
}
