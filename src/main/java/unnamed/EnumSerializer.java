package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class EnumSerializer implements Serializer {
    @Override
    public void serialize(JsonWriter serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        SerializeWriter out = serializer.out;
        if ((out.features & SerializerFeature.WriteEnumUsingToString.mask) != 0) {
            String value = ((Enum) object).toString();
            if ((out.features & SerializerFeature.UseSingleQuotes.mask) != 0) {
                out.writeStringWithSingleQuotes(value);
            } else {
                out.writeStringWithQuote(value, '\u0000', false);
            }
        } else {
            out.writeInt(((Enum) object).ordinal());
        }

    }
}
