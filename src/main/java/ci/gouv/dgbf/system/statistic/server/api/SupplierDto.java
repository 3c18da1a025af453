/*
 * Extends a base DTO with the creation date of the supplier's EFournisseur account, given both as
 * LocalDateTime and as a string, and with a FunctionalityExecutionDto holding its connection count
 * and first and last connection dates. Lombok's EqualsAndHashCode with callSuper includes the base
 * class's equality in equals and hashCode.
 */
package ci.gouv.dgbf.system.statistic.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Represent a supplier. Used to interact with service of a supplier.
 */

@JsonbPropertyOrder({"identifier", "code", "name", "dateCreationCompteEFournisseur", "connexionEFournisseur"})
@Getter @Setter @EqualsAndHashCode(callSuper = true)
public class SupplierDto extends AbstractIdentifiableCodableNamableDto {

    // Unlike the FIELD_ and JSON_ pairs below, these JSON key constants have no matching field in
    // this class.
    public static final String JSON_REPORT = "rapport";
    public static final String JSON_FROM_DATE = "dateDebut";
    public static final String JSON_TO_DATE = "dateFin";

    @JsonbProperty("dateCreationCompteEFournisseur") private LocalDateTime efournisseurAccountCreationDate;
    public static final String FIELD_EFOURNISSEUR_ACCOUNT_CREATION_DATE = "efournisseurAccountCreationDate";
    public static final String JSON_EFOURNISSEUR_ACCOUNT_CREATION_DATE = "dateCreationCompteEFournisseur";

    @JsonbProperty("dateCreationCompteEFournisseurChaine") private String efournisseurAccountCreationDateAsString;
    public static final String FIELD_EFOURNISSEUR_ACCOUNT_CREATION_DATE_AS_STRING = "efournisseurAccountCreationDateAsString";
    public static final String JSON_EFOURNISSEUR_ACCOUNT_CREATION_DATE_AS_STRING = "dateCreationCompteEFournisseurChaine";

    // Connection statistics reuse the execution DTO, so its compte key holds the number of
    // connections.
    @JsonbProperty("connexionEFournisseur") private FunctionalityExecutionDto efournisseurConnexion;
    public static final String FIELD_EFOURNISSEUR_CONNEXION = "efournisseurConnexion";
    public static final String JSON_EFOURNISSEUR_CONNEXION = "connexionEFournisseur";

}
