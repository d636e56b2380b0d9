/*
 * Hands out network channels by integer ID for the wrapped NetworkService. Each channel is created
 * on first request and kept in the array returned by NetworkService.a(service). Later calls with
 * the same ID return the stored instance.
 */
package unnamed;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkService;

public class ServiceBinder extends NetworkGetter.Stub {
    public final NetworkService service;

    public ServiceBinder(NetworkService service) {
        this.service = service;
    }

    @Override
    public NetworkChannel get(int channelId) throws RemoteException {
        // ID 1 gets an AlternateNetworkChannel and every other ID a DefaultNetworkChannel. An ID
        // outside the array's bounds throws ArrayIndexOutOfBoundsException.
        if (NetworkService.a(service)[channelId] == null) {
            if (channelId != 1) {
                NetworkService.a(service)[channelId] = new DefaultNetworkChannel(NetworkService.b(service));
            } else {
                NetworkService.a(service)[channelId] = new AlternateNetworkChannel(NetworkService.b(service));
            }
        }
        return NetworkService.a(service)[channelId];
    }
}
