/*
 * Quarkus integration tests that reset both tables to fixed rows before each test. Each test posts
 * JSON to a /fournisseurs endpoint with RestAssured and checks the French-named response fields
 * against counts traced from those rows.
 */
package ci.gouv.dgbf.system.statistic.server.impl;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;

import io.restassured.response.ValidatableResponse;

import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class SupplierServiceImplTest {

    @Inject DataSource dataSource;

    @BeforeEach
    void insert() throws SQLException {
        try (Connection connection = dataSource.getConnection()) {
            // Execution rows are deleted before suppliers. Supplier 1 (code B) was created
            // 2026-03-05 10:00 and connected 2026-03-06 08:00 and 2026-04-01 09:00. Supplier 2 (A)
            // has no account date and only a DEPOT execution. Supplier 3 (C) was created in 2025
            // and connected 2026-03-06 23:00 and now.
            connection.createStatement().execute("DELETE FROM execution_fonctionnalite; DELETE FROM fournisseur;"
                    + "INSERT INTO fournisseur VALUES ('1', 'B', 'Beta', '2026-03-05 10:00'), ('2', 'A', 'Alpha', NULL), ('3', 'C', 'Gamma', '2025-01-01');"
                    + "INSERT INTO execution_fonctionnalite VALUES ('CONNEXION', '1', '2026-04-01 09:00'), ('CONNEXION', '1', '2026-03-06 08:00'),"
                    + "('CONNEXION', '3', '2026-03-06 23:00'), ('CONNEXION', '3', localtimestamp), ('DEPOT', '2', localtimestamp)");
        }
    }

    ValidatableResponse post(String path, String body) {
        return given().contentType("application/json").body(body).post("/fournisseurs/" + path).then();
    }

    @Test
    void getMany() {
        // Sorted by code, A has no connection, so its count is 0 and its first date is null; the
        // earliest connections of B and C are both on 2026-03-06.
        post("obtention/plusieurs", "{}").statusCode(200).body("donnees.code", contains("A", "B", "C"))
                .body("donnees.connexionEFournisseur.compte", contains(0, 2, 2))
                .body("donnees.connexionEFournisseur.datePremiereExecutionChaine", contains(null, "06/03/2026 08:00:00", "06/03/2026 23:00:00"));
        // Offset 1 with limit 1 skips A and returns B, whose identifier is 1.
        post("obtention/plusieurs", "{\"indexPremierElement\": 1, \"nombreElements\": 1}").body("donnees.identifiant", contains("1"));
    }

    @Test
    void getChart() {
        String request = "{\"filtre\": {\"rapport\": \"%s\", \"dateDebut\": \"2026-03-05\", \"dateFin\": \"2026-03-06\"}}";
        // For membership from 2026-03-05 to 2026-03-06, only supplier 1 was created in the period,
        // leaving 2 of 3. For attendance, suppliers 1 and 3 connected on 2026-03-06, leaving 1.
        post("obtention/graphique", request.formatted("EFNS_MEMBERSHIP")).statusCode(200).body("titre", is("Taux d'adhésion")).body("valeurs", contains(1, 2));
        post("obtention/graphique", request.formatted("EFNS_ATTENDANCE")).body("libelles", contains("Connectés", "Non connectés")).body("valeurs", contains(2, 1));
        // An unknown report name fails Report.valueOf and gives 400.
        post("obtention/graphique", request.formatted("INCONNU")).statusCode(400);
    }

    @Test
    void getAllFeaturesExecutionAggregate() throws SQLException {
        // CONNEXION has 4 executions and DEPOT 1, for a total of 5; the localtimestamp rows put
        // executions in the current month, giving the +1 variations.
        post("tous-aggregat-execution-fonctionnalite", "{}").statusCode(200).body("fonctionnalites.nom", contains("CONNEXION", "DEPOT"))
                .body("fonctionnalites.compte", contains(4, 1)).body("fonctionnalites.variation", contains("+1", "+1"))
                .body("total.compte", is(5)).body("total.variation", is("+2"));
        try (Connection connection = dataSource.getConnection()) {
            connection.createStatement().execute("DELETE FROM execution_fonctionnalite");
        }
        // With no executions, only the rollup total row remains, so the feature list is empty and
        // the total count is 0.
        post("tous-aggregat-execution-fonctionnalite", "{}").body("fonctionnalites", empty()).body("total.compte", is(0));
    }

}
