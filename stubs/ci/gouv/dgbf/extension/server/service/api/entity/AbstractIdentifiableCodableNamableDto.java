// Stand-in for the unpublished DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter @EqualsAndHashCode
public abstract class AbstractIdentifiableCodableNamableDto {

    @JsonbProperty("identifiant") private String identifier;
    @JsonbProperty("code") private String code;
    @JsonbProperty("libelle") private String name;

}
