// Stand-in for the host platform, written from this project's callers.
package kd.bos.olap.dataSources;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes values of the given measures; fixed measures are written with one value for every row.
 */
public class SaveCommandInfo extends CommandInfo {

    private List<String> measures = new ArrayList<>();

    private final List<FixedMeasure> fixedMeasures = new ArrayList<>();

    public List<String> getMeasures() {
        return measures;
    }

    public void setMeasures(List<String> measures) {
        this.measures = measures;
    }

    public void addFixedMeasure(String measure, Object value) {
        fixedMeasures.add(new FixedMeasure(measure, value));
    }

    public List<FixedMeasure> getFixedMeasures() {
        return fixedMeasures;
    }
}
