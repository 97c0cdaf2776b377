-- The tables the library reads, for the H2 database that stands in for the platform's
-- relational and real-time databases (Oracle mode). No rows: they are input.
CREATE TABLE IF NOT EXISTS sys_menu_info (menu_name VARCHAR(64), actual_value BIGINT, display_value VARCHAR(128));
CREATE TABLE IF NOT EXISTS sys_column_info (table_id INT, column_id INT, column_name_eng VARCHAR(64),
  column_name_chn VARCHAR(64), app_type BIGINT DEFAULT 0, index_order_no INT DEFAULT 0,
  reference_table INT DEFAULT 0, reference_column INT DEFAULT 0, reference_display VARCHAR(64),
  search_attribute BIGINT DEFAULT 0, is_key INT DEFAULT 0, data_type VARCHAR(32),
  column_special BIGINT DEFAULT 0, menu_name VARCHAR(64));
CREATE TABLE IF NOT EXISTS sys_table_info (table_id INT, table_name_eng VARCHAR(64), table_name_chn VARCHAR(64),
  app_type BIGINT DEFAULT 0);
CREATE SCHEMA IF NOT EXISTS gdidict;
CREATE TABLE IF NOT EXISTS gdidict.dmi_dbpack (dbname VARCHAR(64));
CREATE TABLE IF NOT EXISTS gdidict.sync_status (status INT);
CREATE SCHEMA IF NOT EXISTS gro;
CREATE TABLE IF NOT EXISTS gro.phy_errmsg (erromsg VARCHAR(512));
CREATE SCHEMA IF NOT EXISTS syn;
CREATE TABLE IF NOT EXISTS syn."TABLE" (app_name VARCHAR(32), stage VARCHAR(8), db_name VARCHAR(64),
  table_name VARCHAR(64), version VARCHAR(32), version_old VARCHAR(32));
CREATE TABLE IF NOT EXISTS substation (id BIGINT, name VARCHAR(64), graph_name VARCHAR(64), code VARCHAR(32));
CREATE TABLE IF NOT EXISTS measpoint (pnt_id BIGINT, name VARCHAR(64), st_id BIGINT);
CREATE TABLE IF NOT EXISTS measanalog (alg_id BIGINT, name VARCHAR(64), st_id BIGINT);
CREATE TABLE IF NOT EXISTS zst (id BIGINT, descr VARCHAR(64), show_flag INT DEFAULT 0);
