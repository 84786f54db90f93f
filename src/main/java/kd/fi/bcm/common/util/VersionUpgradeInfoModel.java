/*
 * Loads the classpath file bcm/bcmupgradeinfos.csv, whose rows are version,image,language, into a
 * map from language to versions. Each version holds its image names in file order. getInstance
 * builds one shared instance lazily under a class lock, getData reads from it, and resetData
 * rereads the file and replaces the whole map. Read failures are logged rather than thrown.
 */
package kd.fi.bcm.common.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.lang.Lang;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

/**
 *<p>
 * Get version upgrade info data
 */
public class VersionUpgradeInfoModel {

    private static WatchLogger log = BcmLogFactory.getWatchLogInstance(VersionUpgradeInfoModel.class);
    /**
     * Set lazily by getInstance; because the constructor is public, separate instances can still
     * be created.
     */
    private static VersionUpgradeInfoModel instance;
    private Map<String, Map<String, List<String>>> language2versionImageData;

    public  VersionUpgradeInfoModel(){
        try{
            this.language2versionImageData = getVersionInfos("bcm/bcmupgradeinfos.csv");
        }catch (Exception e) {
            log.error(ThrowableHelper.generatekernelMessageInfo(e,20));
        }
    }

    public static synchronized VersionUpgradeInfoModel getInstance(){
        if(instance == null){
            instance = new VersionUpgradeInfoModel();
        }
        return instance;
    }

    /**
     * An unknown language falls back to the entry keyed by "en_US". The result is null when
     * neither is present.
     */
    public  Map<String, List<String>> getData(String language){
        Map<String, List<String>> datas = this.language2versionImageData.get(language);
        if (datas == null) {
            return this.language2versionImageData.get(Lang.en_US.name());
        }
        return datas;
    }

     public void resetData(){
         this.language2versionImageData = getVersionInfos("bcm/bcmupgradeinfos.csv");
     }

    /**
     * Skips rows that do not have exactly three comma-separated columns. Versions within a
     * language are sorted in descending string order, and the stream is read with the platform
     * default charset. A missing resource or any read error is logged, and whatever was parsed up
     * to that point is returned, which may be an empty map.
     */
    public final Map<String, Map<String, List<String>>> getVersionInfos(String path) {
        Map<String, Map<String, List<String>>> language2versionImageData = new HashMap<>(16);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
                String DELIMITER = ",";
                //version,image,language
                String line;
                while ((line = br.readLine()) != null) {
                    //use comma as separator
                    String[] columns = line.split(DELIMITER);
                    if(columns.length != 3){
                        continue;
                    }
                    final String language = columns[2];
                    Map<String, List<String>> versionInfos = language2versionImageData.
                            computeIfAbsent(language, key -> new TreeMap<>(Comparator.reverseOrder()));
                    String version = columns[0];
                    List<String> cnImages = versionInfos.computeIfAbsent(version, key-> new ArrayList<>());
                    String image = columns[1];
                    cnImages.add(image);
                    versionInfos.put(version, cnImages);
                }
            }
        } catch (Exception ex) {
            log.error(ThrowableHelper.generatekernelMessageInfo(ex,20));
        }
        return language2versionImageData;
    }
}
