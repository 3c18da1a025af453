/*
 * Serves a paged supplier list, a two-slice chart and per-feature execution counts. It runs SQL
 * against the fournisseur and execution_fonctionnalite tables and maps the result rows into
 * response DTOs. Each public method builds its SQL and passes its values as bind parameters to the
 * shared query helper. It then reads columns by position, so every cast depends on the select
 * order. Rows come back as Object arrays whose timestamps are already LocalDateTime.
 */
package ci.gouv.dgbf.system.statistic.server.impl;

import ci.gouv.dgbf.extension.server.service.api.request.GetChartRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.GetChartResponseDto;
import ci.gouv.dgbf.system.statistic.server.api.FeatureExecutionAggregateDto;
import ci.gouv.dgbf.system.statistic.server.api.FeaturesExecutionAggregateDto;
import ci.gouv.dgbf.system.statistic.server.api.FunctionalityExecutionDto;
import ci.gouv.dgbf.system.statistic.server.api.Report;
import ci.gouv.dgbf.system.statistic.server.api.SupplierDto;
import ci.gouv.dgbf.system.statistic.server.api.SupplierService;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class SupplierServiceImpl implements SupplierService {

    /**
     * Closes a to_char call with the display pattern: "to_char(x" + FORMAT renders 2026-03-06
     * 08:00, for example, as "06/03/2026 08:00:00".
     */
    private static final String FORMAT = ", 'DD/MM/YYYY HH24:MI:SS')";

    @Inject DataSource dataSource;

    @Override
    public Response getMany(GetManyRequestDto request) {
        List<SupplierDto> suppliers = new ArrayList<>();
        // The left join keeps suppliers with no CONNEXION execution; for them
        // count(date_execution) is 0, and the min, the max and their strings are null. The ::int
        // cast makes the count come back as Integer, which the cast below expects, rather than
        // Long. When the request leaves index and size null, PostgreSQL treats OFFSET and LIMIT
        // null as no limit, so every supplier is returned, as the empty-body test shows.
        for (Object[] row : query("SELECT f.*, to_char(date_creation_compte" + FORMAT + ", count(date_execution)::int, min(date_execution), to_char(min(date_execution)" + FORMAT
                + ", max(date_execution), to_char(max(date_execution)" + FORMAT + " FROM fournisseur f LEFT JOIN execution_fonctionnalite ON fournisseur = identifiant AND fonctionnalite = 'CONNEXION'"
                + " GROUP BY identifiant ORDER BY code OFFSET ? LIMIT ?", request.getFirstElementIndex(), request.getNumberOfElements())) {
            SupplierDto supplier = new SupplierDto();
            // Positions 0 to 3 assume f.* yields identifier, code, name and account creation date
            // in that order; positions 4 to 9 are the computed columns in select order.
            supplier.setIdentifier((String) row[0]);
            supplier.setCode((String) row[1]);
            supplier.setName((String) row[2]);
            supplier.setEfournisseurAccountCreationDate((LocalDateTime) row[3]);
            supplier.setEfournisseurAccountCreationDateAsString((String) row[4]);
            FunctionalityExecutionDto connexion = new FunctionalityExecutionDto();
            connexion.setCount((Integer) row[5]);
            connexion.setFirstDate((LocalDateTime) row[6]);
            connexion.setFirstDateAsString((String) row[7]);
            connexion.setLastDate((LocalDateTime) row[8]);
            connexion.setLastDateAsString((String) row[9]);
            supplier.setEfournisseurConnexion(connexion);
            suppliers.add(supplier);
        }
        GetManyResponseDto response = new GetManyResponseDto();
        response.setDatas(suppliers);
        return Response.ok(response).build();
    }

    @Override
    public Response getChart(GetChartRequestDto request) {
        Report report;
        LocalDate from, to;
        try {
            Map<String, String> filter = request.getFilter();
            // Each of these inputs throws a RuntimeException here and becomes a 400 response: a
            // null filter, a missing key, an unknown report name, or a date not in ISO yyyy-MM-dd
            // form.
            report = Report.valueOf(filter.get(SupplierDto.JSON_REPORT));
            from = LocalDate.parse(filter.get(SupplierDto.JSON_FROM_DATE));
            to = LocalDate.parse(filter.get(SupplierDto.JSON_TO_DATE));
        } catch (RuntimeException exception) {
            return Response.status(Response.Status.BAD_REQUEST).type("text/plain").entity("Rapport, date de début ou date de fin absent ou invalide").build();
        }
        // Any report other than EFNS_MEMBERSHIP is drawn as connection attendance.
        boolean membership = report == Report.EFNS_MEMBERSHIP;
        // An aggregate without GROUP BY yields exactly one row, so get(0) always exists. Its first
        // count is the suppliers matching the period and its second is all suppliers. Casting to
        // date makes BETWEEN include both end days whole; for 2026-03-05 to 2026-03-06, a supplier
        // created at 2026-03-05 10:00 counts as a member.
        Object[] row = query("SELECT count(*) FILTER (WHERE " + (membership ? "date_creation_compte::date BETWEEN ? AND ?"
                : "identifiant IN (SELECT fournisseur FROM execution_fonctionnalite WHERE fonctionnalite = 'CONNEXION' AND date_execution::date BETWEEN ? AND ?)")
                + "), count(*) FROM fournisseur", from, to).get(0);
        GetChartResponseDto chart = new GetChartResponseDto();
        chart.setTitle(report.toString());
        chart.setLabels(membership ? List.of("Adhérents", "Non adhérents") : List.of("Connectés", "Non connectés"));
        // The second slice is the remainder: with 3 suppliers and 1 matching, the values are [1,
        // 2].
        chart.setValues(List.of((Long) row[0], (Long) row[1] - (Long) row[0]));
        return Response.ok(chart).build();
    }

    @Override
    public Response getAllFeaturesExecutionAggregate(GetAllFeaturesExecutionAggregateRequestDto request) {
        // Start of the current month; executions on or after it form the variation, shown as "+n".
        LocalDate since = LocalDate.now().withDayOfMonth(1);
        String sinceAsString = since.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        List<FeatureExecutionAggregateDto> features = new ArrayList<>();
        // ROLLUP adds a grand-total row whose fonctionnalite is null, which coalesce labels Total.
        // Ordering on the grouping column puts that null last in PostgreSQL's ascending order.
        // Even on an empty table, the total row is produced with count 0.
        for (Object[] row : query("SELECT coalesce(fonctionnalite, 'Total'), count(*), count(*) FILTER (WHERE date_execution >= ?) FROM execution_fonctionnalite"
                + " GROUP BY ROLLUP (fonctionnalite) ORDER BY fonctionnalite", since)) {
            FeatureExecutionAggregateDto feature = new FeatureExecutionAggregateDto();
            feature.setName((String) row[0]);
            feature.setCount((Long) row[1]);
            feature.setVariation("+" + row[2]);
            feature.setVariationSince(sinceAsString);
            features.add(feature);
        }
        FeaturesExecutionAggregateDto aggregate = new FeaturesExecutionAggregateDto();
        // Takes the rollup total off the end, leaving only per-feature rows; this relies on the
        // total sorting last and on the list never being empty.
        aggregate.setTotal(features.remove(features.size() - 1));
        aggregate.setFeatures(features);
        return Response.ok(aggregate).build();
    }

    /**
     * Opens a connection per call and binds parameters by position, starting at 1, in the order
     * given. Timestamps are converted to LocalDateTime so callers can cast them; nulls and other
     * types pass through unchanged. SQL errors are rethrown unchecked as IllegalStateException.
     */
    private List<Object[]> query(String sql, Object... parameters) {
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++)
                statement.setObject(i + 1, parameters[i]);
            ResultSet resultSet = statement.executeQuery();
            List<Object[]> rows = new ArrayList<>();
            while (resultSet.next()) {
                Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    Object value = resultSet.getObject(i + 1);
                    row[i] = value instanceof Timestamp timestamp ? timestamp.toLocalDateTime() : value;
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException exception) {
            throw new IllegalStateException(exception);
        }
    }

}
