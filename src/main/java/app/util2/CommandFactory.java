/*
 * Builds request bodies. Each JSON builder fills a Gson JsonObject with a "cmd" name, a fixed
 * "msgid" of "123456" and its arguments, then returns the compact JSON text as bytes in the
 * platform default charset. Gson keeps insertion order, so "cmd" comes first in each.
 * buildAckCommand alone returns plain text rather than JSON.
 */
package app.util2;

import java.nio.charset.Charset;

import com.google.gson.JsonObject;

public class CommandFactory {

    /**
     * Produces {"cmd":"state","msgid":"123456"}. The charset is named here, but it is the same
     * default the other builders use through getBytes().
     */
    public static byte[] buildStateCommand(){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "state");
        builder.addProperty("msgid", "123456");
        return builder.toString().getBytes(Charset.defaultCharset());
    }

    /**
     * Returns the three bytes of "ack", not a JSON object.
     */
    public static byte[] buildAckCommand(){
        String ack = "ack";
        return ack.getBytes();
    }

    /**
     * A null name is written as JSON null, and non-ASCII names may take several bytes per
     * character in the default charset.
     */
    public static byte[] buildAddRecipeCommand(String recipeName){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "addRecipe");
        builder.addProperty("msgid", "123456");
        builder.addProperty("name",recipeName);
        return builder.toString().getBytes();
    }

    /**
     * Both arguments are written as JSON numbers, under "id" and "type".
     */
    public static byte[] buildSetDeviceTypeCommand(long deviceId,int deviceType){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "setDeviceType");
        builder.addProperty("msgid", "123456");
        builder.addProperty("id",deviceId);
        builder.addProperty("type",deviceType);
        return builder.toString().getBytes();
    }


    /**
     * The caller picks the command name, so ("x", 5) gives {"cmd":"x","msgid":"123456","id":5}.
     */
    public static byte[] buildIdCommand(String cmd, long id){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", cmd);
        builder.addProperty("msgid", "123456");
        builder.addProperty("id",id);
        return builder.toString().getBytes();
    }

    /**
     * Works like buildIdCommand without an id, for commands that take no arguments.
     */
    public static byte[] buildSimpleCommand(String cmd){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", cmd);
        builder.addProperty("msgid", "123456");
        return builder.toString().getBytes();
    }

    /**
     * The command name is fixed; only typeS varies, and it is sent as a string.
     */
    public static byte[] buildPoolAlarmSettingCommand(String typeS){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "getPoolAlarmSetting");
        builder.addProperty("msgid", "123456");
        builder.addProperty("typeS",typeS);
        return builder.toString().getBytes();
    }

    /**
     * Sends a caller-chosen command with two numeric ids, "id" and "valveId".
     */
    public static byte[] buildValveCommand(String cmd, long id, long valveId){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", cmd);
        builder.addProperty("msgid", "123456");
        builder.addProperty("id",id);
        builder.addProperty("valveId",valveId);
        return builder.toString().getBytes();
    }

    /**
     * Produces the same bytes as buildIdCommand("deleteDevice", id).
     */
    public static byte[] buildDeleteDeviceCommand(long id){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "deleteDevice");
        builder.addProperty("msgid", "123456");
        builder.addProperty("id",id);
        return builder.toString().getBytes();
    }

    /**
     * name is sent as a string and nameSeq as a number.
     */
    public static byte[] buildSetNameCommand(String name,long nameSeq){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "setName");
        builder.addProperty("msgid", "123456");
        builder.addProperty("name",name);
        builder.addProperty("nameSeq",nameSeq);
        return builder.toString().getBytes();
    }

    /**
     * The color is sent as a plain JSON number, so a value with the top bit set is written as a
     * negative number.
     */
    public static byte[] buildSetPumpColorCommand(long pumpId,int pumpColor){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "setPumpColor");
        builder.addProperty("msgid", "123456");
        builder.addProperty("id",pumpId);
        builder.addProperty("color",pumpColor);
        return builder.toString().getBytes();
    }

    /**
     * time is passed through unchanged; no format is checked here.
     */
    public static byte[] buildSetTimeCommand(String time){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "setTime");
        builder.addProperty("msgid", "123456");

        builder.addProperty("time",time);
        return builder.toString().getBytes();
    }

    /**
     * tankNo is written as a JSON number.
     */
    public static byte[] buildGetTankInfoCommand(long tankNo){
        JsonObject builder = new JsonObject();
        builder.addProperty("cmd", "getTankInfo");
        builder.addProperty("msgid", "123456");

        builder.addProperty("tankNo",tankNo);
        return builder.toString().getBytes();
    }
}
