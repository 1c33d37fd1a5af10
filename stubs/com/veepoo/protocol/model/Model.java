package com.veepoo.protocol.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.JSONSerializable;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.JavaBeanSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Stand-in helper, not part of the watch SDK: the base of the simulated watch's models and settings.
 * Their fields go to and from the watch file's JSON by name, and toString() and fastjson show them.
 */
public abstract class Model implements JSONSerializable {
    private static final SerializeConfig OUT = new SerializeConfig(true);
    private static final ParserConfig IN = new ParserConfig(true);

    public static String json(Object value) {
        // A nested model first gets fastjson's JSONSerializable writer, which calls back here: give it a bean writer.
        if (value instanceof Model && !(OUT.get(value.getClass()) instanceof JavaBeanSerializer)) {
            OUT.put(value.getClass(), OUT.createJavaBeanSerializer(value.getClass()));
        }
        return JSON.toJSONString(value, OUT);
    }

    public static <T> T from(Object json, Class<T> type) {
        return JSON.parseObject(json instanceof String ? (String) json : JSON.toJSONString(json), type, IN);
    }

    @Override
    public void write(JSONSerializer serializer, Object fieldName, Type fieldType, int features) throws IOException {
        serializer.out.write(json(this));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + json(this);
    }
}
