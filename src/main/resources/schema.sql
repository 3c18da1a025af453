CREATE TABLE fournisseur (identifiant VARCHAR PRIMARY KEY, code VARCHAR NOT NULL, libelle VARCHAR, date_creation_compte TIMESTAMP);
CREATE TABLE execution_fonctionnalite (fonctionnalite VARCHAR NOT NULL, fournisseur VARCHAR REFERENCES fournisseur, date_execution TIMESTAMP NOT NULL);
