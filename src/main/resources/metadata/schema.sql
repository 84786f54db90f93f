-- Tables of the in-memory H2 database behind kd.bos.db.DB (the raw-SQL stand-in), created on first
-- use. H2 runs in MySQL mode with unquoted names in lower case; every DBRoute reaches this one
-- database. Each part appends the tables that its SQL reads, with the columns that SQL uses, as
-- CREATE TABLE IF NOT EXISTS.

-- LicenseServiceUtils.isXkEpm: select fid from t_meta_formdesign where fnumber = ?
CREATE TABLE IF NOT EXISTS t_meta_formdesign (
    fid VARCHAR(36) NOT NULL PRIMARY KEY,
    fnumber VARCHAR(100) NOT NULL
);

-- DebugHelper.doQueryMeta: select FDATA from T_META_ENTITY where FNUMBER = ? and FKEY = ? and FTYPE = ?
CREATE TABLE IF NOT EXISTS t_meta_entity (
    fid VARCHAR(36) NOT NULL PRIMARY KEY,
    fnumber VARCHAR(100) NOT NULL,
    fkey VARCHAR(100) NOT NULL,
    ftype SMALLINT NOT NULL,
    fdata CLOB
);

-- IcMemberQuery.queryLanguageTable: the internal-company member structure and its language rows
-- (the language table's name is given by the caller, e.g. t_bcm_structoficentity_l)
CREATE TABLE IF NOT EXISTS t_bcm_structoficentity (
    fid BIGINT NOT NULL PRIMARY KEY,
    fmodelid BIGINT NOT NULL
);
CREATE TABLE IF NOT EXISTS t_bcm_structoficentity_l (
    fpkid VARCHAR(36) NOT NULL PRIMARY KEY,
    fid BIGINT NOT NULL,
    flocaleid VARCHAR(10) NOT NULL,
    fname VARCHAR(255)
);
