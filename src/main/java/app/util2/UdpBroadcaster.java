/*
 * Finds a peer on the local network by UDP broadcast and then opens a socket connection to it.
 * startBroadcasting repeatedly sends a six-byte marker to port 9897 on the broadcast address,
 * while startListening receives on that port. The first matching packet records the sender's port
 * in the static peerPort. After that, server mode calls OkSocketService.startServer on that port,
 * and client mode connects OkSocketClient to the sender. running stops both loops, hostFound makes
 * the connection step happen once, and reset clears peerPort and hostFound for a new search.
 */
package app.util2;

import android.net.TrafficStats;
import android.os.Message;
import android.util.Log;

import com.lantarel.beleaf.utils.OkSocketClient;
import com.lantarel.beleaf.utils.OkSocketService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UdpBroadcaster {
    /**
     * This is the address of the first accepted sender, written by the listener thread.
     */
    public String remoteHost="";

    /**
     * Both loops check this flag before each pass, and it is volatile so each thread sees the
     * other's writes. In the shown code it is cleared only when server mode sees a second host.
     */
    public volatile boolean running = true;
    public volatile boolean hostFound = false;
    /**
     * This is the pause between broadcasts in milliseconds; it is raised to 10000 after the ninth
     * send, and startBroadcasting never resets it.
     */
    public int broadcastInterval = 1000;
    public int broadcastCount = 0;
    /**
     * The field is static, so all instances share one peer port. 0 means none has been recorded
     * yet, and a broadcast socket bound to 0 gets a port chosen by the system.
     */
    public static int peerPort;
    private int getPeerPort(){
        return peerPort;
    }
    private int setPeerPort(int value){
        peerPort = value;
        return value;
    }
    public static String getBroadcastAddress() {
        // The setting beleaf.broadcast.address replaces the first interface's broadcast address.
        if (System.getProperty("beleaf.broadcast.address") != null) {
            return System.getProperty("beleaf.broadcast.address");
        }
        // Interfaces are scanned in the order the platform lists them. The first non-loopback
        // interface with a broadcast address decides the result, and null comes back when none has
        // one or the listing fails.
        try {
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            while (nets.hasMoreElements()) {
                NetworkInterface networkInterface = nets.nextElement();
                if (!networkInterface.isLoopback()) {
                    for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                        if (address.getBroadcast() != null) {
                            return address.getBroadcast().getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
    public boolean isRunning() {
        return running;
    }
    public void startListening(Boolean isServer) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramSocket receiveSocket = null;
                try {
                    TrafficStats.setThreadStatsTag(10000);
                    // The receive port is fixed, so a second listener on the same device fails to
                    // bind and its thread ends after printing the error.
                    final int RECV_PORT=9897;
                    //接收端包类
                    DatagramPacket receivePacket;
                    //创建数据接收端
                    receiveSocket = new DatagramSocket(RECV_PORT);
                    while (running) {


                        // The buffer is exactly the marker's length. Longer packets are cut to six
                        // bytes, so any packet that starts with the marker matches; shorter ones
                        // leave zero bytes at the end, so the equals test fails.
                        byte data[] = new byte[6];
                        receivePacket = new DatagramPacket(data, data.length);
                        receiveSocket.receive(receivePacket);
                        int port = receivePacket.getPort();
                        byte[] ss2 = receivePacket.getData();
                        Log.i("UDP","端口"+port);
                        String ss = new String(ss2);
                        if (ss.equals("Beleaf")) {
                            // The first accepted packet fixes peerPort to the sender's source
                            // port. In server mode, a later marker from a different port is
                            // treated as another host already present: listening stops,
                            // OkSocketService.stopServer is called, and a Message with what set to
                            // 135 is posted on the default EventBus.
                            if(getPeerPort() == 0){
                                setPeerPort(port);
                            }else {
                                if(isServer) {
                                    if(getPeerPort() != port){
                                        running = false;
                                        OkSocketService.stopServer();
                                        Log.i("UPD", "已存在主机");
                                        Message msg = new Message();
                                        msg.what = 135;
                                        org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                                    }

                                }
                            }
                            // hostFound limits the serve-or-connect step to one run per discovery,
                            // even though markers keep arriving.
                            if (!hostFound) {
                                remoteHost = receivePacket.getAddress().getHostAddress();
                                String rcvStr = new String(receivePacket.getData(), 0, receivePacket.getLength())
                                        + " from " + receivePacket.getAddress().getHostAddress() + ":" + receivePacket.getPort();
                                Log.i("UDP","广播接受="+rcvStr);
                                // Server mode serves on the recorded peerPort, while client mode
                                // connects to the sender's address at that packet's source port.
                                if(isServer){
                                    OkSocketService.startServer(getPeerPort());
                                }else {
                                    OkSocketClient.connectToServer(receivePacket.getAddress().getHostAddress(),receivePacket.getPort());
                                }
                                hostFound = true;
                            }
                        }
                        // running is checked only after receive returns, so clearing it ends the
                        // loop when the next packet arrives; this sleep limits the loop to about
                        // one packet per second.
                        Thread.sleep(1000);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (receiveSocket != null) {
                        receiveSocket.close();
                    }
                }
            }
        });
        thread.start();
    }

    public void startBroadcasting() {
        broadcastCount = 0;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    DatagramSocket socket = null;
                    try {
                        TrafficStats.setThreadStatsTag(10001);
                        InetAddress address = InetAddress.getByName(getBroadcastAddress());
                        // A new socket is created on each pass and bound to the current peerPort,
                        // so once a peer is recorded the marker is sent from that port.
                        socket = new DatagramSocket(getPeerPort());
                        String message = "Beleaf";
                        byte[] sendBuf = message.getBytes();//将字符串转化为字节数组才能发送
                        DatagramPacket packet = new DatagramPacket(sendBuf, sendBuf.length, address, 9897);//创建发送的数据报
                        socket.send(packet);//数据发送出去了
                        socket.setBroadcast(true);
                        Log.i("UDP","广播"+getPeerPort());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                    }
                    // Worked timing: sends 1 to 8 are each followed by a 1000 ms pause, and from
                    // the ninth send on the pause is 10000 ms; the counter stops at 10.
                    if (broadcastCount < 10) {
                        broadcastCount++;
                        if (broadcastCount >= 9) {
                            broadcastInterval = 10000;
                        }
                    }

                    try {
                        Thread.sleep(broadcastInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }
    /**
     * running is left unchanged, so after a server-side conflict has cleared it, any new loops
     * started on this instance exit at once.
     */
    public void reset(){
        peerPort = 0;
        hostFound = false;
    }
}
