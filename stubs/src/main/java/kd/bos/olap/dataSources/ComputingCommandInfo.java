// Stand-in for the host platform, written from this project's callers.
package kd.bos.olap.dataSources;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes values of a main measure; fixed measures are written with one value for every row.
 */
public class ComputingCommandInfo extends CommandInfo {

    private String mainMeaName;

    private final List<FixedMeasure> fixedMeasures = new ArrayList<>();

    public String getMainMeaName() {
        return mainMeaName;
    }

    public void setMainMeaName(String mainMeaName) {
        this.mainMeaName = mainMeaName;
    }

    public void addFixedMeasure(String measure, Object value) {
        fixedMeasures.add(new FixedMeasure(measure, value));
    }

    public List<FixedMeasure> getFixedMeasures() {
        return fixedMeasures;
    }
}
