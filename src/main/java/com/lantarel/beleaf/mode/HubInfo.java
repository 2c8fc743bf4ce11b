package com.lantarel.beleaf.mode;

import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;

/**
 * One connected hub: its socket client and its latest state.
 */
public class HubInfo {
    public IClient client;
    public HubResonse hubResonse;
    public int filterCount;

    public HubInfo(IClient client, HubResonse hubResonse) {
        this.client = client;
        this.hubResonse = hubResonse;
    }
}
