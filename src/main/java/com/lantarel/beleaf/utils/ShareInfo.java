/*
 * Process-wide singleton holding the hub registry (one HubInfo per connected hub), the selected
 * client and its latest data, the device list and preferences. It also builds the outgoing frame
 * format. addHubInfo and removeHubInfo lock the instance, and onClientDisconnected takes the same
 * lock while it walks hubInfos. updateHubResonse replaces entries by SN and posts 129 when one
 * changes.
 */
package com.lantarel.beleaf.utils;

import android.os.Message;

import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubInfo;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.SystemPrefer;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import palette.ColorPalette;

import org.greenrobot.eventbus.EventBus;

public class ShareInfo {
    public static volatile ShareInfo Instance;
    public IClient client;
    public HubResonse hubResonse;
    public SystemPrefer prefer;
    public HubDeviceList deviceList;
    public List<HubInfo> hubInfos = new ArrayList<>();

    /**
     * The class lock is taken on every call, and the volatile field makes the new instance visible
     * to other threads.
     */
    public static ShareInfo getInstance() {
        synchronized (ShareInfo.class) {
            if(Instance == null) {
                Instance = new ShareInfo();
            }
        }
        return Instance;
    }

    public IClient getClient() {
        return client;
    }

    public HubResonse getHubResonse() {
        return hubResonse;
    }

    public HubDeviceList getDeviceList() {
        return deviceList;
    }

    public List<HubInfo> getHubInfos() {
        return hubInfos;
    }

    public SystemPrefer getPrefer() {
        return prefer;
    }

    // frame: command header, body length (low byte first), body
    public byte[] packData(byte[] data100){
        // Sized for a 6-byte prefix, so COMMAND_HEADER must be 4 bytes long; a longer header
        // overflows the buffer.
        ByteBuffer bb = ByteBuffer.allocate(6 + data100.length);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.put(ColorPalette.COMMAND_HEADER);
        // The length is written low byte first. For example, a 300-byte body gives 0x2C then 0x01
        // and a 306-byte frame; bodies over 65 535 bytes lose their upper bits.
        bb.put(new byte[]{(byte)(data100.length & 0xFF), (byte)((data100.length >> 8) & 0xFF)});
        bb.put(data100);
        return bb.array();
    }

    /**
     * Does nothing when no client is selected; framing is deferred until the library calls parse.
     */
    public void sendData(final byte[] data){
        if(client != null){
            client.send(new ISendable() {
                @Override
                public byte[] parse() {
                    return packData(data);
                }
            });
        }
    }

    public void addHubInfo(IClient client,HubResonse hubResonse){
        synchronized (this) {
            hubInfos.add(new HubInfo(client, hubResonse));
        }
    }

    public void removeHubInfo(IClient client){
        synchronized (this) {
            for (HubInfo hubInfo : hubInfos) {
                // break is required: removing inside the for-each and then continuing would throw
                // ConcurrentModificationException.
                if (hubInfo.client.getHostIp().equals(client.getHostIp())) {
                    hubInfos.remove(hubInfo);
                    break;
                }
            }
        }
    }

    /**
     * Selects which hub later sendData calls and the disconnect timer act on.
     */
    public void setSender(IClient client,HubResonse hubResonse) {
        this.client = client;
        this.hubResonse = hubResonse;
    }

    public void setDeviceList(HubDeviceList deviceList) {
        this.deviceList = deviceList;
    }

    public void setPrefer(SystemPrefer prefer) {
        this.prefer = prefer;
    }

    public void updateHubResonse(HubResonse hubResonse){
        for(int i = 0;i < hubInfos.size();++i){
            HubInfo hubInfo = hubInfos.get(i);
            if(hubInfo.hubResonse.getSn().equals(hubResonse.getSn())){
                // For a BHE hub, a reply without a calendar keeps the stored one instead of
                // erasing it.
                if(hubResonse.isBHE() && hubResonse.getCalendar() == null && hubInfo.hubResonse.getCalendar() != null) {
                    hubResonse.setCalendar(hubInfo.hubResonse.getCalendar());
                }
                hubInfo.hubResonse = hubResonse;
                hubInfos.set(i,hubInfo);
                // Also refreshes the selected hub's data when the SN matches, then posts 129 only
                // once an entry is found.
                if(this.hubResonse != null && hubResonse.getSn().equals(this.hubResonse.getSn())){
                    this.hubResonse = hubResonse;
                }
                Message msg_129 = new Message();
                msg_129.what = 129;
                EventBus.getDefault().post(msg_129);
                break;
            }
        }
    }

}
