-- LnXxtSIInterface 数据库（MariaDB，sql_mode=ORACLE 代替 Oracle）：mariadb -uroot < src/main/sql/lnxxt.sql
drop database if exists lnxxt;
create database lnxxt character set utf8mb4;
create user if not exists 'lnxxt'@'%' identified by 'lnxxt';
grant all on lnxxt.* to 'lnxxt'@'%';
use lnxxt;
set sql_mode=ORACLE;

-- 服务端：待同步的MO上行，收到的MT下行
create table sms_langge_mo (
	msgid int auto_increment primary key,
	destnumber varchar2(21),
	mobile varchar2(21),
	msgcontent varchar2(1000)
);
create table sms_langge_mt (
	srcnumber varchar2(21),
	mobile varchar2(21),
	msgcontent varchar2(1000),
	msgseqno varchar2(30),
	linkid varchar2(30),
	createtime date
);

-- 客户端：收到的MO上行，待同步的MT下行及其按日分表的日志
create table interface_mo_msg (
	ismgmsgid varchar2(20),
	seqnum varchar2(20),
	servicenumber varchar2(21),
	srcnumber varchar2(21),
	destnumber varchar2(21),
	msgformat number(3),
	msgcontent raw(2000),
	committime number(14)
);
create table tmp_si_sms_mt (
	srcnumber varchar2(21),
	mobile varchar2(21),
	msgcontent varchar2(1000),
	msgseqno varchar2(30),
	linkid varchar2(30),
	status number(1) default 0,
	optime date,
	opuser varchar2(30),
	createtime date
);
create table log_si_sms_mt0 like tmp_si_sms_mt;
create table log_si_sms_mt1 like tmp_si_sms_mt;
create table log_si_sms_mt2 like tmp_si_sms_mt;
create table log_si_sms_mt3 like tmp_si_sms_mt;
create table log_si_sms_mt4 like tmp_si_sms_mt;
create table log_si_sms_mt5 like tmp_si_sms_mt;
create table log_si_sms_mt6 like tmp_si_sms_mt;
create table log_si_sms_mt7 like tmp_si_sms_mt;
create table log_si_sms_mt8 like tmp_si_sms_mt;
create table log_si_sms_mt9 like tmp_si_sms_mt;

delimiter //

-- 传入0：取最早的待同步MO，没有时号码为空、id为0；传入id：该MO已取走
create procedure sms_langge_to_139_mo(p_msgid in number, p_destnumber out varchar2,
		p_mobile out varchar2, p_msgcontent out varchar2, p_id out varchar2)
as
begin
	p_destnumber := ' ';
	p_mobile := ' ';
	p_msgcontent := ' ';
	p_id := '0';
	if p_msgid = 0 then
		select destnumber, mobile, msgcontent, msgid into p_destnumber, p_mobile, p_msgcontent, p_id
			from sms_langge_mo where msgid = (select min(msgid) from sms_langge_mo);
	else
		delete from sms_langge_mo where msgid = p_msgid;
		commit;
	end if;
exception
	when no_data_found then null;
end;
//

-- 保存下发的MT
create procedure sms_139_to_langge_mt(p_srcnumber in varchar2, p_mobile in varchar2,
		p_msgcontent in varchar2, p_msgseqno in varchar2, p_linkid in varchar2)
as
begin
	insert into sms_langge_mt (srcnumber, mobile, msgcontent, msgseqno, linkid, createtime)
		values (p_srcnumber, p_mobile, p_msgcontent, p_msgseqno, p_linkid, sysdate);
	commit;
end;
//

create package utl_raw as
	function cast_to_raw(c varchar2) return raw;
end;
//
create package body utl_raw as
	function cast_to_raw(c varchar2) return raw as
	begin
		return cast(c as binary);
	end;
end;
//

-- 日期转为数字 yyyymmddhh24miss
create function date_to_num(d date) return number as
begin
	return to_char(d, 'YYYYMMDDHH24MISS');
end;
//

delimiter ;
