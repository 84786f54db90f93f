/*
 * Jackson serializer for SpreadManager that converts the manager into a JsonNode tree and writes
 * that tree to the generator.
 */
package kd.fi.bcm.spread.domain.view;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * Writes a sheet manager as JSON: its filter, every sheet with its cells (value, formula, user
 * object, members) and every data area with its row and column domains. The layout is described
 * in {@link SpreadJsonSupport}; {@link SpreadManagerDeserializer} reads it back.
 */
public class SpreadManagerSerializer extends StdSerializer<SpreadManager> {

    private static final long serialVersionUID = 1L;

    public SpreadManagerSerializer() {
        super(SpreadManager.class);
    }

    @Override
    public void serialize(SpreadManager value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Building the tree with SpreadJsonSupport.toTree keeps the written layout in the helper
        // whose fromTree reads it back; the tree goes out through SpreadJsonSupport.MAPPER, not
        // through the provider.
        SpreadJsonSupport.MAPPER.writeTree(gen, SpreadJsonSupport.toTree(value));
    }
}
