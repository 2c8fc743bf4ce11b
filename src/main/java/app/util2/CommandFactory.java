package app.util2;

import java.nio.charset.Charset;

import json.JsonBuilder;

/**
 * Every command carries the same fixed msgid "123456"; all bytes use the platform default charset,
 * whether named or not.
 */
public class CommandFactory {

    public static byte[] buildStateCommand(){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "state");
        builder.p("msgid", "123456");
        return builder.toString().getBytes(Charset.defaultCharset());
    }

    public static byte[] buildAckCommand(){
        // Plain text, not built with JsonBuilder like the others.
        String ack = "ack";
        return ack.getBytes();
    }

    public static byte[] buildAddRecipeCommand(String recipeName){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "addRecipe");
        builder.p("msgid", "123456");
        builder.p("name",recipeName);
        return builder.toString().getBytes();
    }

    public static byte[] buildSetDeviceTypeCommand(long deviceId,int deviceType){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "setDeviceType");
        builder.p("msgid", "123456");
        builder.o("id",deviceId);
        builder.o("type",deviceType);
        return builder.toString().getBytes();
    }


    /**
     * cmd is sent as given, with no check against the known command names.
     */
    public static byte[] buildIdCommand(String cmd, long id){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", cmd);
        builder.p("msgid", "123456");
        builder.o("id",id);
        return builder.toString().getBytes();
    }

    public static byte[] buildSimpleCommand(String cmd){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", cmd);
        builder.p("msgid", "123456");
        return builder.toString().getBytes();
    }

    /**
     * The command name is fixed; only typeS varies.
     */
    public static byte[] buildPoolAlarmSettingCommand(String typeS){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "getPoolAlarmSetting");
        builder.p("msgid", "123456");
        builder.p("typeS",typeS);
        return builder.toString().getBytes();
    }

    /**
     * cmd is chosen by the caller; id and valveId go in the same message.
     */
    public static byte[] buildValveCommand(String cmd, long id, long valveId){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", cmd);
        builder.p("msgid", "123456");
        builder.o("id",id);
        builder.o("valveId",valveId);
        return builder.toString().getBytes();
    }

    public static byte[] buildDeleteDeviceCommand(long id){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "deleteDevice");
        builder.p("msgid", "123456");
        builder.o("id",id);
        return builder.toString().getBytes();
    }

    public static byte[] buildSetNameCommand(String name,long nameSeq){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "setName");
        builder.p("msgid", "123456");
        builder.p("name",name);
        builder.o("nameSeq",nameSeq);
        return builder.toString().getBytes();
    }

    public static byte[] buildSetPumpColorCommand(long pumpId,int pumpColor){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "setPumpColor");
        builder.p("msgid", "123456");
        builder.o("id",pumpId);
        builder.o("color",pumpColor);
        return builder.toString().getBytes();
    }

    /**
     * time is sent exactly as the caller formats it; no layout is checked here.
     */
    public static byte[] buildSetTimeCommand(String time){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "setTime");
        builder.p("msgid", "123456");

        builder.p("time",time);
        return builder.toString().getBytes();
    }

    public static byte[] buildGetTankInfoCommand(long tankNo){
        JsonBuilder builder = new JsonBuilder();
        builder.p("cmd", "getTankInfo");
        builder.p("msgid", "123456");

        builder.o("tankNo",tankNo);
        return builder.toString().getBytes();
    }
}
