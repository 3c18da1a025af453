/*
 * Lists the reports that can be requested; toString returns the French label, not the constant
 * name.
 */
package ci.gouv.dgbf.system.statistic.server.api;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum Report {
    EFNS_MEMBERSHIP("Taux d'adhésion"),
    EFNS_ATTENDANCE("Taux de fréquentation")
    ;

    private String name;

    @Override
    public String toString() {
        return name;
    }
}
