package json;

import java.util.LinkedHashMap;

/**
 * The "data" object of a BaseResponse, kept as the name/value pairs Gson reads from it.
 */
public class ResponseData extends LinkedHashMap<String, Object> {
}
