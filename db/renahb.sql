-- Schema that DicionarioDAO reads. Run as root: mariadb -uroot < db/renahb.sql
CREATE DATABASE IF NOT EXISTS renahb DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS renahb.entidadeNomeada (
	idAbreviacao int NOT NULL AUTO_INCREMENT PRIMARY KEY,
	abreviacao varchar(100),
	expansao varchar(255),
	categoria varchar(50),
	texto text
) DEFAULT CHARACTER SET utf8mb4;

-- The DAO connects over TCP to localhost, which the server sees as 127.0.0.1.
CREATE USER IF NOT EXISTS 'renahb'@'127.0.0.1' IDENTIFIED BY 'SENHA_DO_BANCO';
GRANT SELECT, INSERT, DELETE ON renahb.* TO 'renahb'@'127.0.0.1';
