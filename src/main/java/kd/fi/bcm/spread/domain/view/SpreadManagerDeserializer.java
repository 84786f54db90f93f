/*
 * Jackson deserializer that rebuilds a SpreadManager: the whole JSON value under the parser is
 * read as a tree through the context, and SpreadJsonSupport.fromTree turns that tree into the
 * manager.
 */
package kd.fi.bcm.spread.domain.view;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

/**
 * Reads a sheet manager written by {@link SpreadManagerSerializer}. Cells get their positions
 * back, members their dimensions, and each data area its row and column domains.
 */
public class SpreadManagerDeserializer extends StdDeserializer<SpreadManager> {

    private static final long serialVersionUID = 1L;

    public SpreadManagerDeserializer() {
        super(SpreadManager.class);
    }

    @Override
    public SpreadManager deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // readTree consumes the complete value, so the parser ends past it.
        return SpreadJsonSupport.fromTree(ctxt.readTree(p));
    }
}
