/*
 * Maps a member-tree entity number, called the sign, to the property names shown for that
 * dimension's members, with shorter lists than DimNewShowPropertyEnum. getEnumBySign scans
 * values() in declaration order and returns the first entry whose sign equals the argument
 * exactly. It throws when nothing matches. Two signs appear twice, so order decides which entry a
 * lookup finds. Entries that share a sign can only be obtained by naming the constant directly.
 */
package kd.fi.bcm.common.enums;

public enum DimShowPropertyEnum {
    /**
     * Not every name in the other entries is listed here. ENTITY, ACCOUNT, CHANGETYPE and
     * USERDEFINED use "belongscheme", and EXTENDS uses "parent.name", which this list lacks.
     */
    ALL("all",
                new String[] {"number", "name", "effdate", "expdate", "aggoprt", "storagetype", "currency", "ctrlorg",
                        "isinnerorg", "accounttype", "drcrdirect", "datatype", "enablehisrec",
                        "dchangetype", "dproperty", "changeway", "memberid", "modifier", "modifytime", "bizchangetype",
                        "bizeffdate", "showdproperty", "vtype", "versiontype", "dimensionrang", "description", "drcrdirect1"
                        }), // 全量
        ENTITY("bcm_entitymembertree",
                new String[] {"number", "name", "aggoprt",
                        "storagetype", "currency", "ctrlorg", "isinnerorg",
                        "bizchangetype", "bizeffdate", "modifier", "modifytime",
                        "showdproperty","belongscheme", "description"
                        }), // 组织
        ACCOUNT("bcm_accountmembertree",
                new String[] {"number", "name", "aggoprt",
                        "storagetype", "accounttype", "drcrdirect", "datatype",
                        "modifier", "modifytime", "showdproperty","belongscheme", "description"}), // 科目
        /**
         * Shares its sign with ACCOUNT, which is declared first, so getEnumBySign never returns
         * this entry. It differs by showing "drcrdirect1" and dropping "belongscheme" and
         * "description".
         */
        ACCOUNT01("bcm_accountmembertree",
                new String[] {"number", "name", "aggoprt",
                        "storagetype", "accounttype", "drcrdirect1", "datatype",
                        "modifier", "modifytime", "showdproperty"}), // 科目
        PERIOD("bcm_periodmembertree",
                new String[] {"number", "name", "effdate", "expdate",
                        "aggoprt", "storagetype", "modifier", "modifytime",
                        "showdproperty", "description"}), // 期间
        SCENARIO("bcm_scenemembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "dchangetype", "modifier", "modifytime", "showdproperty",  "description"
                        }), // 情景
        /**
         * Shares SCENARIO's sign and comes after it, so only a direct reference reaches this list.
         * It shows "enablehisrec" where SCENARIO shows "dchangetype" and "description".
         */
        SCENARIO1("bcm_scenemembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "enablehisrec", "modifier", "modifytime", "showdproperty"
                        }), // 情景
        YEAR("bcm_fymembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "description"}), // 年
        PROCESS("bcm_processmembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "description"}), // 过程
        CURRENCY("bcm_currencymembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "description"}), // 币种
        AUDITTRIAL("bcm_audittrialmembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "description"}), // 审计线索
        CHANGETYPE("bcm_changetypemembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "belongscheme","description"}), // 变动类型
        INTERCOMPANY("bcm_icmembertree",
                new String[] { "number", "name", "aggoprt",
                        "storagetype", "description", "modifier", "modifytime",
                        "showdproperty"}), // 往来组织
        MULTIGAAP("bcm_rulemembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "description"}), // 多准则
        /**
         * This is the sign DimEntityNumEnum returns for unlisted dimension numbers.
         */
        USERDEFINED("bcm_userdefinedmembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "belongscheme", "description"}), // 用户自定义维度
        VERSION("bcm_eb_versionmembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty", "vtype"}), // 版本
        DATASORT("bcm_datasortmembertree",
                new String[] {"number", "name", "aggoprt", "storagetype",
                        "modifier", "modifytime", "showdproperty"}), // 数据分类
        /**
         * Lists no "aggoprt", "storagetype" or "showdproperty", unlike the other member trees.
         */
        DATATYPE("eb_datetypemembertree",
                new String[] {"number", "name", "modifier", "modifytime","versiontype",  "dimensionrang", "description"}),
        MYCOMPANY("bcm_mycompanymembertree",
                new String[] { "number", "name", "aggoprt",
                        "storagetype", "modifier", "modifytime",
                        "showdproperty", "description"}), // 我方组织
        EXTENDS("bcm_structofextend",
                new String[] {"number", "name", "parent.name",
                        "storagetype", "datatype", "modifier", "modifytime",
                        "showdproperty"})// 拓展维度
        ;

        /**
         * The sign is matched exactly by getEnumBySign. Moving ACCOUNT01 or SCENARIO1 ahead of its
         * twin would change which list that lookup returns.
         */
        private String sign;
        private String[] showlist;

        private DimShowPropertyEnum(String sign, String[] showlist) {
            this.sign = sign;
            this.showlist = showlist;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Hands out the enum's own array; edits by a caller persist for all later callers.
         */
        public String[] getShowlist() {
            return showlist;
        }

        /**
         * "bcm_scenemembertree" gives SCENARIO, never SCENARIO1, because the loop returns at the
         * first match.
         */
        public static DimShowPropertyEnum getEnumBySign(String sign, String appId) {
            // appId 不参与匹配
            for (DimShowPropertyEnum d : DimShowPropertyEnum.values()) {
                if (d.getSign().equals(sign)) {
                    return d;
                }
            }
            // Reached for a null sign or any sign with no entry, such as "eb_metricmembertree".
            throw new RuntimeException(String.format("not found DimTypesEnum by number:%s", sign));
        }
    }
